package app.core.base;

/**
 * A screen a presenter answers: complete() ends its loading state once an answer arrives.
 */
public interface BaseView {
    void complete();

    void showErrorView();
}

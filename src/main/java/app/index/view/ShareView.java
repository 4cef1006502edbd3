/*
 * Single callback that gives the view a share URL, title, description and image URL.
 */
package app.index.view;

import app.core.base.BaseView;

public interface ShareView extends BaseView{
	void showShare(String shareUrl, String title, String description, String imageUrl);
}

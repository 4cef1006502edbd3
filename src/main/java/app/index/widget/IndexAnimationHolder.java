/*
 * Keeps one AnimationDrawable and one IndexCircleLayout for the whole process, through a lazily
 * created shared instance. Each setter stops the object it replaces before storing the new one,
 * and release stops both and clears them. startAnimation starts only the drawable; the circle
 * layout is only ever stopped here. The fields are public, so assigning them directly skips the
 * stop step.
 */
package app.index.widget;

import android.graphics.drawable.AnimationDrawable;

import com.green.index.view.IndexCircleLayout;

public class IndexAnimationHolder {
    public AnimationDrawable animation;
    public IndexCircleLayout circleLayout;
    public volatile static IndexAnimationHolder instance;

    public static IndexAnimationHolder getInstance(){
        // Creation happens inside a class-level lock, so concurrent first calls get the same
        // instance.
        synchronized (IndexAnimationHolder.class){
            if(instance == null){
                instance = new IndexAnimationHolder();
            }
            return instance;
        }
    }

    public IndexCircleLayout getCircleLayout() {
        return circleLayout;
    }

    public void release(){
        if(circleLayout != null){
            circleLayout.stopAnimation();
            circleLayout = null;
        }

        if(animation != null){
            animation.stop();
            animation = null;
        }
    }

    public void setAnimation(AnimationDrawable animation) {
        if(this.animation != null){
            this.animation.stop();
            this.animation = null;
        }
        this.animation = animation;
    }

    public void setCircleLayout(IndexCircleLayout circleLayout) {
        if(this.circleLayout != null){
            this.circleLayout.stopAnimation();
            this.circleLayout = null;
        }
        this.circleLayout = circleLayout;
    }

    public void startAnimation() {
        if(animation != null){
            animation.start();
        }
    }
}

// Stands for androidx.core's view animator listener adapter: the end of a view animation reaches onAnimationEnd().
package viewcompat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public abstract class AnimationListenerBase extends AnimatorListenerAdapter {
    public abstract void onAnimationEnd();

    @Override
    public void onAnimationEnd(Animator animation) {
        onAnimationEnd();
    }
}

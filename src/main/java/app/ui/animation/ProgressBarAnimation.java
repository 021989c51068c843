package app.ui.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.selvinex.headlines.ui.AnimatedProgressBar;

public class ProgressBarAnimation extends Animation {
    public final AnimatedProgressBar progressBar;
    public final int startProgress;
    public final int progressDelta;
    public final int endProgress;

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Progress moves linearly from startProgress by progressDelta; the cast truncates. For
        // example, start 20, delta 50 and time 0.5 give 45.
        int nextProgress = this.startProgress + (int) ((float) this.progressDelta * interpolatedTime);
        // Values past endProgress are not drawn, so the bar keeps its last drawn value.
        if (nextProgress <= this.endProgress) {
            this.progressBar.drawnProgress = nextProgress;
            this.progressBar.invalidate();
        }

        // Animation has (nearly) finished and the bar reached full progress
        if (1.0F - interpolatedTime < 0.0005 && this.progressBar.progress >= 100) {
            this.progressBar.finishProgress();
        }

    }

    @Override
    public boolean willChangeBounds() {
        return false;
    }

    public ProgressBarAnimation(AnimatedProgressBar progressBar, int startProgress, int progressDelta, int endProgress) {
        this.progressBar = progressBar;
        this.startProgress = startProgress;
        this.progressDelta = progressDelta;
        this.endProgress = endProgress;
    }
}

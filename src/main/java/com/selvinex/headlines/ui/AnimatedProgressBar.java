package com.selvinex.headlines.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.animation.ProgressBarAnimation;

import com.selvinex.headlines.R;

/**
 * A thin bar across its width, filled to drawnProgress percent. setProgress animates the filled
 * part from what is drawn to the new progress.
 */
public class AnimatedProgressBar extends View {
   public int progress;
   public int drawnProgress;
   private final Paint paint = new Paint();

   public AnimatedProgressBar(Context context, AttributeSet attrs) {
      super(context, attrs);
      paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
   }

   public void setProgress(int progress) {
      this.progress = progress;
      ProgressBarAnimation animation = new ProgressBarAnimation(this, drawnProgress, progress - drawnProgress, progress);
      animation.setDuration(200L);
      startAnimation(animation);
   }

   // The bar is full: it hides, and the next load draws from empty again.
   public void finishProgress() {
      setVisibility(View.GONE);
      drawnProgress = 0;
   }

   @Override
   protected void onDraw(Canvas canvas) {
      canvas.drawRect(0f, 0f, getWidth() * drawnProgress / 100f, getHeight(), paint);
   }
}

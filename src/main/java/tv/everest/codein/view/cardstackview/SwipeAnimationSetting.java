/*
 * Immutable settings for one swipe(...) call, built through Builder. The fields are
 * package-private and are read directly by CardStackLayoutManager. Without any setter calls the
 * card goes Right in 200 ms, accelerating.
 */
package tv.everest.codein.view.cardstackview;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

/** How swipe(...) throws the top card: direction, duration in ms and interpolator. */
public class SwipeAnimationSetting {
    final Direction direction;
    final int duration;
    final Interpolator interpolator;

    private SwipeAnimationSetting(Builder builder) {
        direction = builder.direction;
        duration = builder.duration;
        interpolator = builder.interpolator;
    }

    public static class Builder {
        private Direction direction = Direction.Right;
        private int duration = Duration.Normal.duration;
        /**
         * Each builder makes its own interpolator, so separate settings do not share one.
         */
        private Interpolator interpolator = new AccelerateInterpolator();

        public Builder setDirection(Direction direction) {
            this.direction = direction;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public SwipeAnimationSetting build() {
            return new SwipeAnimationSetting(this);
        }
    }
}

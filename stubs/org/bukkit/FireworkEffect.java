// Stand-in for the Bukkit API type of this name (stubs/): just enough for PvPBuilder to build and run.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One burst of a firework: its shape, colours, fade colours, flicker and trail. Made by a Builder.
 */
public final class FireworkEffect {

    public enum Type {
        BALL,
        BALL_LARGE,
        STAR,
        BURST,
        CREEPER
    }

    private final Type type;
    private final List<Color> colors;
    private final List<Color> fadeColors;
    private final boolean flicker;
    private final boolean trail;

    private FireworkEffect(Type type, List<Color> colors, List<Color> fadeColors, boolean flicker, boolean trail) {
        this.type = type;
        this.colors = Collections.unmodifiableList(new ArrayList<Color>(colors));
        this.fadeColors = Collections.unmodifiableList(new ArrayList<Color>(fadeColors));
        this.flicker = flicker;
        this.trail = trail;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Type getType() {
        return type;
    }

    public List<Color> getColors() {
        return colors;
    }

    public List<Color> getFadeColors() {
        return fadeColors;
    }

    public boolean hasFlicker() {
        return flicker;
    }

    public boolean hasTrail() {
        return trail;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FireworkEffect)) {
            return false;
        }
        FireworkEffect that = (FireworkEffect) other;
        return type == that.type && colors.equals(that.colors) && fadeColors.equals(that.fadeColors)
                && flicker == that.flicker && trail == that.trail;
    }

    @Override
    public int hashCode() {
        int hash = type.hashCode();
        hash = hash * 31 + colors.hashCode();
        hash = hash * 31 + fadeColors.hashCode();
        return hash * 4 + (flicker ? 2 : 0) + (trail ? 1 : 0);
    }

    @Override
    public String toString() {
        return type + " colors=" + colors + " fade=" + fadeColors + (flicker ? " flicker" : "") + (trail ? " trail" : "");
    }

    public static final class Builder {

        private Type type = Type.BALL;
        private final List<Color> colors = new ArrayList<Color>();
        private final List<Color> fadeColors = new ArrayList<Color>();
        private boolean flicker;
        private boolean trail;

        private Builder() {
        }

        public Builder with(Type type) {
            if (type == null) {
                throw new IllegalArgumentException("The type cannot be null");
            }
            this.type = type;
            return this;
        }

        public Builder withColor(Color color) {
            if (color == null) {
                throw new IllegalArgumentException("The colour cannot be null");
            }
            colors.add(color);
            return this;
        }

        public Builder withFade(Color color) {
            if (color == null) {
                throw new IllegalArgumentException("The fade colour cannot be null");
            }
            fadeColors.add(color);
            return this;
        }

        public Builder flicker(boolean flicker) {
            this.flicker = flicker;
            return this;
        }

        public Builder trail(boolean trail) {
            this.trail = trail;
            return this;
        }

        /** The effect; at least one colour must have been given. */
        public FireworkEffect build() {
            // An empty colour list fails with IllegalStateException in this stub, while Bukkit's
            // FireworkEffect rejects it with IllegalArgumentException.
            if (colors.isEmpty()) {
                throw new IllegalStateException("A firework effect needs at least one colour");
            }
            return new FireworkEffect(type, colors, fadeColors, flicker, trail);
        }
    }
}

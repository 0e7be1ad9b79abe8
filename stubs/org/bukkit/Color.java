// Stand-in for the Bukkit API type of this name (stubs/): just enough for PvPBuilder to build and run.
package org.bukkit;

/**
 * An RGB colour, each part from 0 to 255.
 */
public final class Color {

    private final int red;
    private final int green;
    private final int blue;

    private Color(int red, int green, int blue) {
        this.red = check(red, "red");
        this.green = check(green, "green");
        this.blue = check(blue, "blue");
    }

    private static int check(int value, String part) {
        if (value < 0 || value > 255) {
            throw new IllegalArgumentException("The " + part + " part must be 0-255, not " + value);
        }
        return value;
    }

    public static Color fromRGB(int red, int green, int blue) {
        return new Color(red, green, blue);
    }

    /** The colour of one 0xRRGGBB number. */
    public static Color fromRGB(int rgb) {
        if ((rgb >> 24) != 0) {
            throw new IllegalArgumentException("Not an RGB value: " + rgb);
        }
        return new Color((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF);
    }

    /** This colour as one 0xRRGGBB number. */
    public int asRGB() {
        return (red << 16) | (green << 8) | blue;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Color && ((Color) other).asRGB() == asRGB();
    }

    @Override
    public int hashCode() {
        return asRGB();
    }

    @Override
    public String toString() {
        // Prints "r,g,b", unlike Bukkit, whose Color prints as "Color:[rgb0x" followed by hex
        // digits.
        return red + "," + green + "," + blue;
    }
}

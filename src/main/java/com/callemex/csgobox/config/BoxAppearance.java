package com.callemex.csgobox.config;

import net.minecraft.util.StringRepresentable;

/** Looks of a box: the block state property, its shapes, the animated models and the item model number. */
public enum BoxAppearance implements StringRepresentable {
    // front, back and height are in sixteenths of a block along the facing axis, as PlacedBoxBlock's shapes use them.
    GOLD("gold", 3, 13, 10, 1),
    IRON("iron", 3, 13, 9, 2),
    WOODEN("wooden", 2, 14, 8, 3),
    DIAMOND("diamond", 3, 13, 11, 4);

    private final String id;
    private final int front, back, height, modelNumber;

    BoxAppearance(String id, int front, int back, int height, int modelNumber) {
        this.id = id;
        this.front = front;
        this.back = back;
        this.height = height;
        this.modelNumber = modelNumber;
    }

    public String id() { return id; }
    public int front() { return front; }
    public int back() { return back; }
    public int height() { return height; }
    /** The lid hinges on the top back edge, in blocks. */
    public double hingeY() { return height / 16.0; }
    public double hingeZ() { return back / 16.0; }
    /** Item models select the appearance by this number divided by 10, so it starts at 1. */
    public int modelNumber() { return modelNumber; }
    public String translationKey() { return "appearance.csgobox." + id; }

    @Override
    public String m_7912_() { return id; }

    /** Unknown or missing ids (old stacks, empty tags) fall back to GOLD. */
    public static BoxAppearance byId(String id) {
        for (BoxAppearance appearance : values()) if (appearance.id.equals(id)) return appearance;
        return GOLD;
    }

    public static boolean valid(String id) {
        for (BoxAppearance appearance : values()) if (appearance.id.equals(id)) return true;
        return false;
    }
}

/*
 * Attribute id arrays paired with index constants for positions inside two of them.
 */
package app.res;

/**
 * Attribute id arrays and the indexes of attributes inside them.
 */
public final class StyleableIds {
    /**
     * Indexes 0 to 2 address the three entries of NAMED_VIEW_ATTRS in order.
     */
    public static final int NAMED_VIEW_NAME = 0;
    public static final int NAMED_VIEW_ID = 1;
    public static final int NAMED_VIEW_TAG = 2;
    /**
     * Indexes 0 and 1 address the two entries of NAMED_CONTAINER_ATTRS, which are the first and
     * third values of NAMED_VIEW_ATTRS.
     */
    public static final int NAMED_CONTAINER_NAME = 0;
    public static final int NAMED_CONTAINER_TAG = 1;

    /**
     * The values in each array are in ascending order. Inserting or removing a value shifts the
     * position of every later attribute, so any index constant for that array must change with it.
     */
    public static final int[] COLOR_ATTRS = new int[]{16843173, 16843551, 16844359, 2130903081, 2130903231};
    public static final int[] FONT_FAMILY_ATTRS = new int[]{2130903203, 2130903204, 2130903205, 2130903206,
            2130903207, 2130903208, 2130903209};
    public static final int[] FONT_ATTRS = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903201,
            2130903210, 2130903211, 2130903212, 2130903455};
    public static final int[] NAMED_VIEW_ATTRS = new int[]{16842755, 16842960, 16842961};
    public static final int[] NAMED_CONTAINER_ATTRS = new int[]{16842755, 16842961};
    public static final int[] GRADIENT_ATTRS = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * This array shares its first value with COLOR_ATTRS.
     */
    public static final int[] GRADIENT_ITEM_ATTRS = new int[]{16843173, 16844052};
}

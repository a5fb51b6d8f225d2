/*
 * Holds a fixed, one-entry list of lowercase brand names.
 */
package app.chat.images;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ManufacturerList {


    public static final List brands = CollectionsKt.listOf("xiaomi");
}

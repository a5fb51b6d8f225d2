package app.image

/**
 * Marks an image read from a resource, which is decoded at the resource's [density].
 */
class ExifSizeSource(val density: Int)

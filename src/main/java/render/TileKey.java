/*
 * Mutable key naming a tile by its page index, tile column and tile row, with value equality over
 * all three fields.
 */
package render;

public final class TileKey {
    public int pageIndex;
    public int tileX;
    public int tileY;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TileKey.class != obj.getClass()) {
            return false;
        }
        TileKey tileKey = (TileKey) obj;
        return this.pageIndex == tileKey.pageIndex && this.tileX == tileKey.tileX && this.tileY == tileKey.tileY;
    }

    public int hashCode() {
        // For example, page 1 with tile (2, 3) hashes to (31+2)*31+3 = 1026.
        return (((this.pageIndex * 31) + this.tileX) * 31) + this.tileY;
    }
}

/*
 * Encodes a point into a geohash cell by halving longitude and latitude ranges in turn, appending
 * one bit per halving, and keeps the final ranges as the cell's bounding box. fromGeohashString
 * replays the same halvings from the base32 characters, so both routes give equal bits, precision
 * and box for the same cell. Bits are built at the low end of a long and then shifted to the top,
 * which within, next, compareTo and toBase32 all rely on. Neighbours are found by re-encoding the
 * centre moved by one cell size at the same bit count.
 */
package nl.talririx.fmcore.data.model.geohash;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

/**
 * A geohash cell: a base32 string whose characters halve longitude and latitude in turn, so a
 * longer string is a smaller cell inside the shorter one.
 */
public final class GeoHash implements Comparable<GeoHash>, Serializable {

    /**
     * Width of the bits field; every factory shifts its result left by 64 minus its bit count so
     * the cell's first bit is the top bit.
     */
    private static final int MAX_BIT_PRECISION = 64;
    /**
     * A character's index here is its 5-bit value, used both to encode and to decode.
     */
    private static final char[] BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz".toCharArray();
    /**
     * Masks for a character's five bits, most significant first, matching the order encoding
     * appended them.
     */
    private static final int[] BITS = {16, 8, 4, 2, 1};

    /** The cell's bits, left-aligned; only the first significantBits count. */
    private long bits;
    /**
     * Number of bits in use, from 0 to 64.
     */
    private byte significantBits;
    /**
     * Set by every factory from the last halved ranges; neighbours and contains read it.
     */
    private BoundingBox boundingBox;

    private GeoHash() {
    }

    /** The cell of the given length (1..12 characters) holding the point. */
    public static GeoHash withCharacterPrecision(double latitude, double longitude, int numberOfCharacters) {
        if (numberOfCharacters < 1 || numberOfCharacters > 12) {
            throw new IllegalArgumentException("A geohash can only be 1 to 12 characters long.");
        }
        // Five bits per character, so 12 characters give 60 bits.
        return withBitPrecision(latitude, longitude, numberOfCharacters * 5);
    }

    /** The deepest cell (12 characters) holding the point, as the reports' deep geohash columns store it. */
    public static GeoHash deepPrecision(double latitude, double longitude) {
        return withCharacterPrecision(latitude, longitude, 12);
    }

    public static GeoHash withBitPrecision(double latitude, double longitude, int numberOfBits) {
        // The limits themselves are accepted; 90.0 or 180.0 falls into the upper half at every
        // step.
        if (Math.abs(latitude) > 90.0 || Math.abs(longitude) > 180.0) {
            throw new IllegalArgumentException("Can't have lat/lon values out of (-90,90)/(-180/180)");
        }
        GeoHash hash = new GeoHash();
        double[] latRange = {-90.0, 90.0};
        double[] lonRange = {-180.0, 180.0};
        // Even steps split longitude and odd steps latitude; for latitude 52.37 and longitude 4.9
        // the first bit is 1 (4.9 >= 0, range becomes 0..180), then 1 again (52.37 >= 0, range
        // 0..90).
        boolean isEven = true;
        while (hash.significantBits < numberOfBits) {
            if (isEven) {
                hash.divideRangeEncode(longitude, lonRange);
            } else {
                hash.divideRangeEncode(latitude, latRange);
            }
            isEven = !isEven;
        }
        hash.boundingBox = new BoundingBox(latRange[0], latRange[1], lonRange[0], lonRange[1]);
        // Left-aligns the bits; for 60 bits this is a shift by 4.
        hash.bits <<= (MAX_BIT_PRECISION - numberOfBits);
        return hash;
    }

    public static GeoHash fromGeohashString(String geohash) {
        double[] latRange = {-90.0, 90.0};
        double[] lonRange = {-180.0, 180.0};
        boolean isEvenBit = true;
        GeoHash hash = new GeoHash();
        // isEvenBit carries over between characters, and since each character has an odd five
        // bits, the second character starts with latitude. An empty string gives zero bits and the
        // whole-world box.
        for (int i = 0; i < geohash.length(); i++) {
            // Throws on any character outside the alphabet, upper case included.
            int cd = decode(geohash.charAt(i));
            for (int mask : BITS) {
                if (isEvenBit) {
                    hash.divideRangeDecode(lonRange, (cd & mask) != 0);
                } else {
                    hash.divideRangeDecode(latRange, (cd & mask) != 0);
                }
                isEvenBit = !isEvenBit;
            }
        }
        hash.boundingBox = new BoundingBox(latRange[0], latRange[1], lonRange[0], lonRange[1]);
        hash.bits <<= (MAX_BIT_PRECISION - hash.significantBits);
        return hash;
    }

    private static int decode(char c) {
        for (int i = 0; i < BASE32.length; i++) {
            if (BASE32[i] == c) {
                return i;
            }
        }
        throw new IllegalArgumentException("Not a geohash character: " + c);
    }

    private void divideRangeEncode(double value, double[] range) {
        double mid = (range[0] + range[1]) / 2;
        // A value exactly on the midpoint goes to the upper half, so longitude 0.0 starts with bit
        // 1.
        if (value >= mid) {
            addOnBitToEnd();
            range[0] = mid;
        } else {
            addOffBitToEnd();
            range[1] = mid;
        }
    }

    private void divideRangeDecode(double[] range, boolean b) {
        double mid = (range[0] + range[1]) / 2;
        if (b) {
            addOnBitToEnd();
            range[0] = mid;
        } else {
            addOffBitToEnd();
            range[1] = mid;
        }
    }

    private void addOnBitToEnd() {
        significantBits++;
        bits <<= 1;
        bits = bits | 0x1;
    }

    private void addOffBitToEnd() {
        significantBits++;
        bits <<= 1;
    }

    public String toBase32() {
        if (significantBits % 5 != 0) {
            throw new IllegalStateException("Cannot convert a geohash to base32 if the precision is not a multiple of 5.");
        }
        StringBuilder buf = new StringBuilder();
        // Selects the top five bits; shifting right by 59 turns them into an index from 0 to 31.
        long firstFiveBitsMask = 0xf800000000000000L;
        long bitsCopy = bits;
        // The check above makes this a whole number, so no partial character is ever read.
        int partialChunks = (int) Math.ceil(((double) significantBits / 5));
        for (int i = 0; i < partialChunks; i++) {
            int pointer = (int) ((bitsCopy & firstFiveBitsMask) >>> 59);
            buf.append(BASE32[pointer]);
            bitsCopy <<= 5;
        }
        return buf.toString();
    }

    public int getCharacterPrecision() {
        // Truncates, so 64 bits report 12 characters.
        return significantBits / 5;
    }

    public int significantBits() {
        return significantBits;
    }

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

    public LatLng getBoundingBoxCenterPoint() {
        return new LatLng((boundingBox.getMinLat() + boundingBox.getMaxLat()) / 2,
                (boundingBox.getMinLon() + boundingBox.getMaxLon()) / 2);
    }

    /** Whether this cell lies inside the other (the other's bits are a prefix of this one's). */
    public boolean within(GeoHash other) {
        if (other.significantBits > significantBits) {
            return false;
        }
        // A shift by 64 in Java is a shift by 0, so zero bits needs its own case; an empty mask
        // makes every cell lie within the whole-world cell.
        long mask = other.significantBits == 0 ? 0 : (0xffffffffffffffffL << (MAX_BIT_PRECISION - other.significantBits));
        return (bits & mask) == other.bits;
    }

    public boolean contains(LatLng point) {
        return boundingBox.contains(point.latitude, point.longitude);
    }

    public GeoHash getNorthernNeighbour() {
        // Each neighbour moves the centre by one cell height or width and re-encodes at the same
        // bit count.
        return neighbour(boundingBox.getLatitudeSize(), 0);
    }

    public GeoHash getSouthernNeighbour() {
        return neighbour(-boundingBox.getLatitudeSize(), 0);
    }

    public GeoHash getEasternNeighbour() {
        return neighbour(0, boundingBox.getLongitudeSize());
    }

    public GeoHash getWesternNeighbour() {
        return neighbour(0, -boundingBox.getLongitudeSize());
    }

    /** The eight cells around this one, clockwise from north. */
    public GeoHash[] getAdjacent() {
        GeoHash northern = getNorthernNeighbour();
        GeoHash eastern = getEasternNeighbour();
        GeoHash southern = getSouthernNeighbour();
        GeoHash western = getWesternNeighbour();
        // Diagonal cells are the eastern and western neighbours of the northern and southern ones.
        return new GeoHash[]{northern, northern.getEasternNeighbour(), eastern, southern.getEasternNeighbour(),
                southern, southern.getWesternNeighbour(), western, northern.getWesternNeighbour()};
    }

    /** The next cell of the same precision in bit order. */
    public GeoHash next() {
        // Adds the value of the lowest significant bit, so carries move into the next cell in bit
        // order.
        long step = 1L << (MAX_BIT_PRECISION - significantBits);
        return fromBits(bits + step, significantBits);
    }

    private GeoHash neighbour(double latDelta, double lonDelta) {
        double lat = (boundingBox.getMinLat() + boundingBox.getMaxLat()) / 2 + latDelta;
        double lon = (boundingBox.getMinLon() + boundingBox.getMaxLon()) / 2 + lonDelta;
        if (lat > 90.0) {
            // Moving past a pole reflects the latitude and jumps to the opposite meridian;
            // latitude 95 becomes 85 with longitude plus 180.
            lat = 180.0 - lat;
            lon += 180.0;
        } else if (lat < -90.0) {
            lat = -180.0 - lat;
            lon += 180.0;
        }
        // Wraps longitude back into -180..180 after an east or west step or a pole crossing.
        if (lon > 180.0) {
            lon -= 360.0;
        } else if (lon < -180.0) {
            lon += 360.0;
        }
        return withBitPrecision(lat, lon, significantBits);
    }

    private static GeoHash fromBits(long bits, int significantBits) {
        StringBuilder base32 = new StringBuilder();
        long bitsCopy = bits;
        // Only whole characters are written, and decoding the string rebuilds the bounding box for
        // the new bits.
        for (int i = 0; i < significantBits / 5; i++) {
            base32.append(BASE32[(int) ((bitsCopy & 0xf800000000000000L) >>> 59)]);
            bitsCopy <<= 5;
        }
        return fromGeohashString(base32.toString());
    }

    public long longValue() {
        return bits;
    }

    @Override
    public int compareTo(GeoHash o) {
        // Flipping the sign bit makes the signed compare order bits as unsigned, so cells with the
        // top bit set sort last; equal bits sort the shorter precision first.
        int bitsCmp = Long.compare(bits ^ 0x8000000000000000L, o.bits ^ 0x8000000000000000L);
        return bitsCmp != 0 ? bitsCmp : Integer.compare(significantBits, o.significantBits);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof GeoHash) {
            GeoHash other = (GeoHash) obj;
            // Both must match: a 5-bit and a 10-bit all-zero cell share bits 0 but differ.
            return other.significantBits == significantBits && other.bits == bits;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int f = 17;
        f = 31 * f + (int) (bits ^ (bits >>> 32));
        f = 31 * f + significantBits;
        return f;
    }

    @Override
    public String toString() {
        // Shown as binary digits and bit count when the precision is not a whole number of
        // characters.
        return significantBits % 5 == 0 ? toBase32() : Long.toBinaryString(bits) + "/" + significantBits;
    }

    /** A latitude/longitude rectangle. */
    public static final class BoundingBox implements Serializable {
        private final double minLat;
        private final double maxLat;
        private final double minLon;
        private final double maxLon;

        public BoundingBox(double minLat, double maxLat, double minLon, double maxLon) {
            this.minLat = minLat;
            this.maxLat = maxLat;
            this.minLon = minLon;
            this.maxLon = maxLon;
        }

        public double getMinLat() {
            return minLat;
        }

        public double getMaxLat() {
            return maxLat;
        }

        public double getMinLon() {
            return minLon;
        }

        public double getMaxLon() {
            return maxLon;
        }

        public double getLatitudeSize() {
            return maxLat - minLat;
        }

        public double getLongitudeSize() {
            return maxLon - minLon;
        }

        public boolean contains(double latitude, double longitude) {
            // Inclusive on all edges, so a point on a shared border lies in both cells.
            return latitude >= minLat && longitude >= minLon && latitude <= maxLat && longitude <= maxLon;
        }
    }
}

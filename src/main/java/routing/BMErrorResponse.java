/*
 * Error response type holding no fields. Any two instances are equal, and toString returns one
 * fixed text.
 */
package routing;

public final class BMErrorResponse {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BMErrorResponse)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        return "BMErrorResponse(code=null, errors=null)";
    }
}

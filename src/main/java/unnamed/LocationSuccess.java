/*
 * A success result wrapping one WebLocationInfo. Equality and hash delegate to it, so a null
 * location makes equals and hashCode throw.
 */
package unnamed;

public final class LocationSuccess implements LocationResult {

	public final WebLocationInfo location;


	public LocationSuccess(WebLocationInfo location) {
		this.location = location;
	}


	@Override
	public final boolean equals(Object o) {
		return this == o || (o instanceof LocationSuccess && location.equals(((LocationSuccess)o).location));
	}

	@Override
	public final int hashCode() {
		return location.hashCode();
	}

	@Override
	public final String toString() {
		return "Success(location=" + location + ")";
	}
}

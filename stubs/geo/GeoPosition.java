// Stand-in for osmdroid's GeoPoint as the code names it (geo.GeoPosition): a thin subclass of the
// real org.osmdroid.util.GeoPoint whose coordinates are the public fields the code writes; the
// real getters and setters read and write those fields, so osmdroid sees the same point.
package geo;

import org.osmdroid.util.GeoPoint;

public class GeoPosition extends GeoPoint {
    public double latitude;
    public double longitude;
    public double altitude;

    public GeoPosition() {
        super(0.0, 0.0);
    }

    public GeoPosition(double latitude, double longitude) {
        super(latitude, longitude);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public double getAltitude() {
        return altitude;
    }

    @Override
    public void setLatitude(double value) {
        super.setLatitude(value);
        latitude = value;
    }

    @Override
    public void setLongitude(double value) {
        super.setLongitude(value);
        longitude = value;
    }

    @Override
    public void setAltitude(double value) {
        super.setAltitude(value);
        altitude = value;
    }

    @Override
    public GeoPoint clone() {
        return new GeoPoint(latitude, longitude, altitude);
    }
}

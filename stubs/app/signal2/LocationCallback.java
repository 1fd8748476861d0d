// Stands in for the tower lookup's callback: the tower's coordinates, or that it was not found.
package app.signal2;

public interface LocationCallback {
    void onLocation(double lat, double lon);

    void onNotFound();
}

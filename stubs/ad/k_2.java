// Stands in for a shortened lock object of osmdroid's tile pre-cache: the monitor that guards the
// shared tile-index iterator (ad.j), so hasNext and next are taken together.
package ad;

public final class k_2 {
}

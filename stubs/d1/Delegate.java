// Stand-in for a library delegate that a holder wraps (ActionHandler kind 4).
package d1;

public interface Delegate {
}

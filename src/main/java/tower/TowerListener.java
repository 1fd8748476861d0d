package tower;

/**
 * Asked before the towers are looked up whether the lookup can run.
 */
public interface TowerListener {
    /**
     * False makes the caller skip the tower lookup.
     */
    boolean isAvailable();
}

// Stand-in for a parent job: the owner whose children are queued.
package bd;

public interface ParentJob {
}

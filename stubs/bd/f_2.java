// Stand-in for a parent job under its shortened name (bd.f_2): the owner whose children are queued.
package bd;

public interface f_2 {
}

// Stands in for Glide's EngineJobListener / ResourceListener: told when an engine job ends.
// No member of it is called by the code here.
package app.engine;

public interface TaskListener {
}

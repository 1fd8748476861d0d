/*
 * Holds an insertion-ordered map of entries, an insertion-ordered set of keys, its own
 * ViewModelFactory and a volatile initialized flag, starting both collections empty.
 */
package app.viewmodel;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ComponentRegistry {
	  public final ViewModelFactory factory = new ViewModelFactory();
	  public final LinkedHashMap entries;
	  public final LinkedHashSet keys;
	  public volatile boolean initialized = false;

	  public ComponentRegistry() {
		    this.entries = new LinkedHashMap<>();
		    this.keys = new LinkedHashSet<>();
		  }
  }

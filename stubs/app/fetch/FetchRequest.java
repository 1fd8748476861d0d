// Stands in for the model a Glide ModelLoader fetches from (here the source kind and the model).
package app.fetch;

public final class FetchRequest {
    public final Object model;

    public FetchRequest(Object model) {
        this.model = model;
    }
}

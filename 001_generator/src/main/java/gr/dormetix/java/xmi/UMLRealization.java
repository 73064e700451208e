package gr.dormetix.java.xmi;

/**
 * A class that implements an interface, both by qualified name.
 */
public class UMLRealization {

    private String client;
    private String supplier;

    public UMLRealization(String client, String supplier) {
        this.client = client;
        this.supplier = supplier;
    }

    public String getClient() {
        return client;
    }

    public String getSupplier() {
        return supplier;
    }

    public String toString() {
        return client + " -> " + supplier;
    }
}

// Stand-in for the Firestore SDK: the component container that hands out the instance registry.
package components;

import store.InstanceRegistry;

public final class ComponentHost {

    private static final ComponentHost DEFAULT = new ComponentHost();

    private final InstanceRegistry registry = new InstanceRegistry();

    public static ComponentHost getDefault() {
        return DEFAULT;
    }

    public Object get(Class<?> type) {
        return type == InstanceRegistry.class ? registry : null;
    }
}

// Renamed Firebase inject.Provider: hands out a component lazily.
package provider;

public interface ServiceProvider {
    Object get();
}

// Stand-in for Dagger's Provider (javax.inject.Provider) under its short name a_2: get gives the instance.
package gd;

public interface a_2 {
    Object get();
}

// Stand-in for the Braze storage target under its made-up name data.Target (what a storage log line
// is about); only the type is used.
package data;

public class Target {
}

/*
 * Stand-in for the V8 bridge's script array type (lu.flier.script, no served package). The engine
 * runs scripts on Nashorn; this type is only the target of an instanceof test, read as a List.
 */
package lu.flier.script;

public abstract class V8Array extends java.util.AbstractList<Object> {
}

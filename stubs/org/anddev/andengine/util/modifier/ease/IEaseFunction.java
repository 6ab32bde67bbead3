/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.util.modifier.ease;

/** A modifier's curve; the stand-in's modifiers are linear whatever they are given. */
public interface IEaseFunction {
}

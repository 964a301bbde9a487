/*
 * Exposes the app's custom permission names as string constants in a nested class, so other code
 * can refer to them without retyping the literals.
 */
package com.lorleza.tgst.yjjs;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        public static final String ADDONS="org.tint.permissions.services.ADDONS";
        public static final String READ="org.tint.permissions.bookmarksprovider.READ";
        public static final String WRITE="org.tint.permissions.bookmarksprovider.WRITE";
    }
}

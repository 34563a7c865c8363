/*
 * Declares an empty interface with no methods.
 */
package com.bramevan.hdvideo.VIDEO.viewmvp;

public interface ViewMvp {
}

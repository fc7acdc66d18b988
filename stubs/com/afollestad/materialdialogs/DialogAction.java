// Stand-in for material-dialogs 0.9.x (com.afollestad.material-dialogs:core): the button a callback is for
package com.afollestad.materialdialogs;

/**
 * Lacks NEUTRAL, which the library's DialogAction also has.
 */
public enum DialogAction {
    POSITIVE,
    NEGATIVE
}

/*
 * Callback pair for search text: one method for a submitted query and one for each edit.
 */
package com.velsavel.cdsf.intf;

public interface OnQueryTextListener {
    boolean onQueryTextSubmit(String query);

    boolean onQueryTextChange(String newText);
}

package com.norverio.connection.sep.dry_contact;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu keys of the dry contact menu, in display order.
 */
public class EManagerDryContractMenuModel {
    public final List<String> menuKeyList = new ArrayList<>();
}

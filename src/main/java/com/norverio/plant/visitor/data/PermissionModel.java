package com.norverio.plant.visitor.data;

/**
 * One permission a visitor can be given on a plant.
 */
public class PermissionModel {

    public String permissionName;
    public String permissionTip;
    public int permissionType;
}

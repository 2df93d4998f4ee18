package com.lorlaza.mistakeseasidegasbw;

/**
 * The role's state at a level change, reported by the game through kfmacbRoleLevelReport.
 */
public class Dirtnfo extends Deephailstonenfo {
}

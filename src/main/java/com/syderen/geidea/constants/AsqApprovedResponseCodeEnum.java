/*
 * Codes as enum constants, prefixed with an underscore because Java identifiers cannot start with
 * a digit.
 */
package com.syderen.geidea.constants;

public enum AsqApprovedResponseCodeEnum {
	_000,_001,_003,_007,_087,_089,_300,_400,_500,_800;
}

/*
 * Four status levels, whose declaration order fixes each ordinal.
 */
package unnamed;

/**
 * 状态级别
 */
public enum StatusLevel {

	SUCCESS,
	ERROR,
	WARNING,
	INFO
}

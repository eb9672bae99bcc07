/*
 * An empty abstract class with no members, so it puts no rules on subclasses.
 */
package com.garvalix.common.cipher;

public abstract class BaseCipher {
}

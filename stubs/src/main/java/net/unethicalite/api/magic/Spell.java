// Stand-in for the framework's Spell.
package net.unethicalite.api.magic;

public interface Spell {
    boolean canCast();
}

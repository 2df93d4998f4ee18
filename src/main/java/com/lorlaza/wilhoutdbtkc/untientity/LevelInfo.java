/*
 * Plain data for a level: its number, a name and a LevelStats of six integer attributes, all at
 * Java defaults (0 or null) until set. Getters only return fields. setLevel, setName and setStats,
 * and in LevelStats setIntellect and setCharisma, store the value first and then call a
 * splutterchimneys singleton with fixed arguments, ignoring any result.
 */
package com.lorlaza.wilhoutdbtkc.untientity;

import com.lorlaza.splutterchimneys.ItemIndex;
import com.lorlaza.splutterchimneys.ReportStore;
import com.lorlaza.splutterchimneys.StatsStore;

import java.util.ArrayList;
import java.util.HashMap;

public class LevelInfo {

    private int level;
    private String name;
    private LevelStats stats;

    public int getLevel() {
        return level;
    }

    public LevelStats getStats() {
        return stats;
    }

    public String getName() {
        return name;
    }

    public void setLevel(int level) {
        this.level = level;
        // The field is assigned before this call, so if the call throws, getLevel still returns
        // the new value.
        com.lorlaza.splutterchimneys.OptionStore.getInstance().lookupLimit("tenselyofficers", 7.008538E6);
    }

    public void setName(String name) {
        this.name = name;
        ItemIndex.getInstance().formatLabel(2.87544E6f, "reappearingreader", "gaspsreject");
    }

    public void setStats(LevelStats stats) {
        this.stats = stats;
        // setStats keeps the reference it is given, so later changes to that LevelStats show
        // through getStats.
        StatsStore.getInstance().getMean();
    }

    public static class LevelStats {

        private int strength;
        private int agility;
        private int intellect;
        private int luck;
        private int wisdom;
        private int charisma;

        public int getStrength() {
            return strength;
        }

        public int getIntellect() {
            return intellect;
        }

        public int getAgility() {
            return agility;
        }

        public int getLuck() {
            return luck;
        }

        public int getWisdom() {
            return wisdom;
        }

        public int getCharisma() {
            return charisma;
        }

        public void setStrength(int strength) {
            this.strength = strength;
        }

        public void setIntellect(int intellect) {
            this.intellect = intellect;
            // A fresh map and list are built on each call, and nothing from this object is passed
            // in.
            ReportStore.getInstance().buildSummary(2879530L, new HashMap(), 542252.0f, new ArrayList<String>());
        }

        public void setAgility(int agility) {
            this.agility = agility;
        }

        public void setLuck(int luck) {
            this.luck = luck;
        }

        public void setWisdom(int wisdom) {
            this.wisdom = wisdom;
        }

        public void setCharisma(int charisma) {
            this.charisma = charisma;
            ItemIndex.getInstance().estimateCost(586864, 7.610075E6f);
        }
    }
}

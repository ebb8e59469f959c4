package ru.melvetor.MelvetorNinjaSchool;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

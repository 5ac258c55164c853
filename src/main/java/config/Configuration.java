package config;

/**
 * Settings that apply to all exports.
 */
public final class Configuration {
}

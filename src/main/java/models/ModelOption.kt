package models

/** A chat model of the picker: its name (title), the alias sent to the server (subtitle) and its icon. */
class ModelOption(@JvmField val title: String, @JvmField val subtitle: String, @JvmField val icon: Int)

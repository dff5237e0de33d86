package model

/** An image ratio of the ratio sheet: icon, key sent to the server, label, and width:height. */
data class RatioSize(val icon: Int, val key: String, val label: String, val ratio: String)

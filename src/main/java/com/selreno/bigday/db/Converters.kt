package com.selreno.bigday.db

/**
 * Named by AppDatabase's @TypeConverters. Every entity column is a Long, Int or String, so it holds
 * no converter.
 */
class Converters

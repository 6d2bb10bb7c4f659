/*
 * Declares a memberless marker interface that both sealed event hierarchies extend.
 */
package io.cyvalia.comparator.model.event

interface ComparatorEvent

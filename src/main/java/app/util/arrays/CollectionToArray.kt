/*
 * Copies a collection's elements into an array by walking its iterator, treating size only as a
 * first guess. Both functions size the buffer from size, grow it by about half whenever the
 * iterator yields more elements than expected, and trim or null-terminate when it yields fewer, so
 * the result holds exactly what was iterated.
 */
package app.util.arrays

val EMPTY_ARRAY: Array<Any?> = emptyArray()

@Suppress("UNCHECKED_CAST")
fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    if (size == 0) {
        return EMPTY_ARRAY
    }
    val iterator = iterator()
    if (!iterator.hasNext()) {
        return EMPTY_ARRAY
    }
    var result: Array<Any?> = arrayOfNulls(size)
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // The buffer is full but the iterator has more, so grow by about half: index 4 gives
            // (4 * 3 + 1) >>> 1 = 6. If that does not exceed index, the length is pinned at the
            // cap, and the call throws once index has already reached it.
            val newLength = index.let { (it * 3 + 1).ushr(1) }.let {
                if (it <= index) {
                    if (index >= 2147483645) {
                        throw OutOfMemoryError()
                    }
                    2147483645
                } else it
            }
            result = result.copyOf(newLength)
        } else if (!iterator.hasNext()) {
            // The iterator yielded fewer elements than size reported, so trim to exactly index
            // entries.
            return result.copyOf(index)
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> Collection<*>.toArray(os: Array<T>): Array<T> {
    val size = size
    if (size == 0) {
        if (os.isNotEmpty()) {
            os[0] = null as T
        }
        return os
    }
    val iterator = iterator()
    if (!iterator.hasNext()) {
        if (os.isNotEmpty()) {
            os[0] = null as T
        }
        return os
    }
    // Reuse the caller's array when it is large enough; otherwise allocate a new one with the same
    // runtime component type so the cast to Array<T> holds.
    var result: Array<T> = if (size <= os.size)
        os
    else
        java.lang.reflect.Array.newInstance(os.javaClass.componentType, size) as Array<T>
    var index = 0
    while (true) {
        result[index++] = iterator.next() as T
        if (index >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            val newLength = index.let { (it * 3 + 1).ushr(1) }.let {
                if (it <= index) {
                    if (index >= 2147483645) {
                        throw OutOfMemoryError()
                    }
                    2147483645
                } else it
            }
            result = result.copyOf(newLength) as Array<T>
        } else if (!iterator.hasNext()) {
            // When filling the caller's array, a null after the last element marks the end: a
            // 5-slot array given 3 elements gets os[3] = null.
            if (result === os) {
                os[index] = null as T
                return os
            } else {
                return result.copyOf(index) as Array<T>
            }
        }
    }
}

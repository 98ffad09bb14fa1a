package PgxNfYnghEu

/** A delay: resumes the waiting continuation once its fixed time has passed. */
fun interface sSfIAfhlKVC_2 {
    fun UOasaJeWfhv(continuation: IJrCHgyKiyu_2)
}
